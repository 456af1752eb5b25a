{"total": 2, "pageCount": 1, "pageNo": 1, "pageSize": 20, "auditedCount": 2, "data": [
 {"id": 95001, "userId": 6201, "nickName": "夜跑的老郑", "face": "", "createTime": "2026-12-14 21:30", "support": 4, "supported": 0, "content": "这灯光晚上真显眼", "floor": 1, "status": 1},
 {"id": 95002, "userId": 6202, "nickName": "小林的朋友", "face": "", "createTime": "2026-12-14 22:05", "support": 0, "supported": 0, "content": "氛围灯可以换颜色吗", "floor": 2, "status": 1}
]}
