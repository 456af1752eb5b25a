{"status": 0, "message": "", "common_session_id": "sess-5001", "userId": "5001"}
