{"inForbidTime": "0", "commentLogin": "1", "commentAnonymous": "0", "briefLimit": "0", "contentLimit": "500"}
