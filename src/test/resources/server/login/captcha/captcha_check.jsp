{"code":0,"message":""}
