{"code":0,"token":"rec-token-77"}
