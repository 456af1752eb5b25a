{"status": "0"}
