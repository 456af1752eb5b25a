{"code":0,"message":"已取消关注"}
