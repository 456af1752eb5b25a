// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: the members this app calls, written from its callers.
package master.flame.danmaku.controller;

/** A view that shows danmaku (bullet comments). */
public interface IDanmakuView {
    void setVisibility(int visibility);
}
