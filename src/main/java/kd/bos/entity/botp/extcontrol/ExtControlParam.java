/*
 * Holds the parameters of a factory setting. Each Param names a property of the rule by key and
 * says whether it is editable (enable) and whether it must be filled in (mustInput).
 */
package kd.bos.entity.botp.extcontrol;

import java.util.ArrayList;
import java.util.List;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class ExtControlParam {

    private List<Param> params = new ArrayList<>();

    /**
     * Returns the live list; parameters are added through it.
     */
    public List<Param> getParams() {
        return params;
    }

    @KSObject
    @SdkPublic
    public static class Param {
        private String key;
        private boolean enable;
        private boolean mustInput;

        public Param(String key, boolean enable, boolean mustInput) {
            this.key = key;
            this.enable = enable;
            this.mustInput = mustInput;
        }

        public String getKey() {
            return key;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isMustInput() {
            return mustInput;
        }
    }
}
