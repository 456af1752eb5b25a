{"uuid":"a1b2c3","token":"testak:c2lnbmF0dXJl:eyJzY29wZSI6ICJjYXJwaG90byIsICJkZWFkbGluZSI6IDE5MDAwMDAwMDB9","deadTime":3600}
