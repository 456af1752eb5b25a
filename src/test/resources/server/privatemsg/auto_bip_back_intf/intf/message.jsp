{"code":0,"message":"发送成功"}
