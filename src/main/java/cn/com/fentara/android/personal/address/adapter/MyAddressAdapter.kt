package cn.com.fentara.android.personal.address.adapter
