{"code":1,"message":"收藏成功","carId":"c8801"}
