{"status":0,"accountId":"71002","message":""}
