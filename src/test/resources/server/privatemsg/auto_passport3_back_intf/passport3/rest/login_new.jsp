{"status":0,"message":"登录成功","userId":"10001","common_session_id":"sess-10001"}
