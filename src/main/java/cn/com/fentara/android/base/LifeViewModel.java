/*
 * Gives view models a shared base type that can also be registered as a lifecycle observer.
 */
package cn.com.fentara.android.base;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

public class LifeViewModel extends ViewModel implements LifecycleObserver {

}
