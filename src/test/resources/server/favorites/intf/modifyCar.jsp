{"code":1,"message":"收藏成功","carId":"880013"}
