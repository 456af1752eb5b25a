{"resultCode":0,"resultMsg":"回复成功"}
