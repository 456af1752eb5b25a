package cn.com.fentara.android.personal.home.adapter
