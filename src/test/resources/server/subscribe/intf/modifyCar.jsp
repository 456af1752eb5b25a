{"code":1,"message":"取消成功"}
