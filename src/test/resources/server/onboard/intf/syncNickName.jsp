{"code":0,"message":"昵称修改成功"}
