#!/usr/bin/env bash
# Run by the build (generate-sources): joins the androidx AARs into the build, makes R with Debian's aapt,
# writes the resource package that Robolectric loads and builds the native stand-in libraries from stubs/.
# Arguments: the AAR files (':'-separated, from maven-dependency-plugin) and java.home.
set -euo pipefail
cd "$(dirname "$0")/.."
aars="$1"
java_home="$2"
out=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/native" "$out/classes/com/android/tools"

res_args=(-S src/main/res)
packages=()
IFS=':' read -ra files <<< "$aars"
for aar in "${files[@]}"; do
    [ -f "$aar" ] || continue
    dir="$out/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
        fi
        # aapt v1 rejects <id name="…"/>
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" -J "$out/generated-sources/r" "${extra[@]}" -F "$out/app.ap_"

base=$(pwd)
cat > "$out/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$out/app.ap_
android_custom_package=com.welletor.thevrkit
EOF

for c in stubs/native/*.c; do
    [ -f "$c" ] || continue
    gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
        -o "$out/native/lib$(basename "$c" .c).so" "$c"
done
