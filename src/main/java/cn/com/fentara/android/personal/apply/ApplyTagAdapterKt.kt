package cn.com.fentara.android.personal.apply
