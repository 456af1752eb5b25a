{"status":0}
