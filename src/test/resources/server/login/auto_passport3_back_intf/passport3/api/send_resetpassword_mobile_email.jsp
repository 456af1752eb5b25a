{"status":10,"desc":"","mobileToken":"m0b1l3T0k3n","mobile":"139****9000"}
