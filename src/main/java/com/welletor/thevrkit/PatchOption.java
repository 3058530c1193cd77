package com.welletor.thevrkit;

// @brief Patch option type stored in the settings
enum PatchOption
{
    // @brief No patching
    PATCH_OPTIONS_NONE,
    // @brief Smart fill patching
    PATCH_OPTIONS_SMART_FILL,
    // @brief Custom fill patching
    PATCH_OPTIONS_CUSTOM
};
