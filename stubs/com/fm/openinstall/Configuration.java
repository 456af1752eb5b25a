// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: the members this app calls, written from its callers.
// The settings only matter to the attribution service, which can't be had; the builder accepts them.
package com.fm.openinstall;

public class Configuration {

    private Configuration() {
    }

    public static class Builder {

        public Builder androidId(String androidId) {
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            return this;
        }

        public Builder storageDisabled() {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
