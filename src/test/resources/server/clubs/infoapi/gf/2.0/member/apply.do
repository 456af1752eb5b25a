{"code":0,"message":"申请已提交"}
