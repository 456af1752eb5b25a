{"files":[{"fileName":"lic0001.jpg","url":"https://img.example/bbs6/upload/lic0001.jpg","width":40,"height":30}]}
