{"retCode":0}
