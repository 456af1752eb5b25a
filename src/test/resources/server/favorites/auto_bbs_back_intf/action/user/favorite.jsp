{"status":0,"favoriteId":66003}
