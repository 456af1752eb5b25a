{"status":0,"message":"","common_session_id":"onboard-session-9001","userId":"9001"}
