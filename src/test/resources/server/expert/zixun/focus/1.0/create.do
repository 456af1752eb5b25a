{"code":0,"message":"关注成功"}
