{"resultCode": 0, "resultMsg": "发表成功"}
