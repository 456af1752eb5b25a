{"result":"true","msg":"点评提交成功，审核后展示"}
