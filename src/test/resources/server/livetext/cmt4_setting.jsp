{"inForbidTime": "0", "commentLogin": "1", "commentAnonymous": "0"}
