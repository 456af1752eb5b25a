{"files":[{"url":"https://img.example.test/feedback/2026/shot71001.jpg"}]}
