#!/usr/bin/env bash
# Called by the pom (antrun) in target/aar/main: unpacks every AAR, puts its classes into target/classes
# and packs the app's and the AARs' resources with Debian's aapt into target/resources.ap_ and R.java files.
# Usage: aapt.sh <project dir> <framework-res.apk>
set -euo pipefail
base=$1; framework=$2; target=$base/target
res_args=(-S "$base/src/main/res"); asset_args=(-A "$base/src/main/assets"); packages=()
for aar in *.aar; do
    dir=${aar%.aar}
    unzip -q -o "$aar" -d "$dir"
    # AAPT2-only syntax that aapt 1 does not read
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e 's#</id>#</item>#g' {} +
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" "${asset_args[@]}" -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
