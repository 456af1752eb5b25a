{"status":0,"desc":""}
