// Stand-in for Iron's Spells' RecastResult.
package io.redspace.ironsspellbooks.capabilities.magic;

public enum RecastResult {
    TIMEOUT, USED_ALL_RECASTS
}
