{"code":0,"token":"dev-token-1"}
