{"resultCode": 1, "resultMsg": "评论成功"}
