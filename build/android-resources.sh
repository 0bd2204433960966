#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin): unpacks each AAR that maven-dependency-plugin copied
# to target/aars, puts its classes on the class path (target/classes), and makes R and the resource
# apk that Robolectric reads with Debian's aapt, over the app's resources and assets and the AARs'.
# Argument: the framework-res.apk to link against.
set -euo pipefail
framework="$1"
top=$(pwd)
gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/aar
res=(-S src/main/res)
assets=(-A src/main/assets)
if [ -d src/test/assets ]; then assets+=(-A src/test/assets); fi
packages=com.huawei.commonui
for aar in target/aars/*.aar; do
    [ -e "$aar" ] || continue
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$top/$aar")
    for lib in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$lib" ]; then (cd target/classes && jar xf "$top/$lib"); fi
    done
    if [ -d "$dir/res" ]; then
        # Debian's aapt (v1) takes ids only as <item type="id" .../>
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I "$framework" --auto-add-overlay --extra-packages "$packages" -F target/app-resources.ap_
