{"files":[{"isorg":"1","url":"http://img.example/upc/comment/1.jpg","width":800,"height":600}]}
