package cn.com.fentara.android.community.event

/**
 * EventBus 事件：社区内容有变化（如发帖成功），收到后刷新社区列表。
 */
class CommunityUpdateEvent(val time: Long = System.currentTimeMillis())
