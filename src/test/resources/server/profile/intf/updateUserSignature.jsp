{"code":0,"message":"提交成功"}
