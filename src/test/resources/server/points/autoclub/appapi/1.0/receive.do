{"status":0,"desc":"签到成功","rewardCount":0}
