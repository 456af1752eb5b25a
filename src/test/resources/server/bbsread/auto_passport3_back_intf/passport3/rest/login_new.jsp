{"status":0,"message":"","common_session_id":"bbs-session-701","userId":"701"}
