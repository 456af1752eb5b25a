{"status":0,"message":"","common_session_id":"s3ss10n","userId":"71001"}
