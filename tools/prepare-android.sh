#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom in generate-sources:
# unpacks the AARs (classes onto the class path, res for aapt), merges the assets, has Debian's
# aapt make R and the resource apk, and writes Robolectric's test_config.properties.
# Usage: prepare-android.sh <build dir> <capacitor src/main dir>
set -euo pipefail
target=$1
capacitor=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# Packages whose R the project's code and Capacitor read (never com.fenvevo.txresult or
# com.pritano.capacitor.plugin: their R classes are committed).
own_packages="com.getcapacitor.android com.fenvevo.merchant.reader com.fenvevo.designlib.circuitui"

res_args=(-S "$root/src/main/res" -S "$capacitor/res")
packages=$own_packages
unpack() { # <aar folder> <classes folder>
    local aar
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        # Test AARs that the app has already are on the class path and linked.
        [ "$1" != "$target/aars/test" ] || [ ! -e "$target/aars/main/$(basename "$aar")" ] || continue
        local dir="$target/aar/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' > /dev/null
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt 1 knows neither android:lStar (API 31) nor <id> tags in values files.
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
                -e '/<attr name="android:lStar"\/>/d' \
                -e 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' {} +
            res_args+=(-S "$dir/res")
            local pkg
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            [ -n "$pkg" ] && packages="$packages $pkg"
        fi
    done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

assets="$target/assets"
rm -rf "$assets" && mkdir -p "$assets"
cp -r "$root/src/main/assets/." "$assets/"
cp "$capacitor/assets/native-bridge.js" "$assets/"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" -A "$assets" \
    -J "$target/generated-sources/r" -F "$target/resources.apk" \
    --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | paste -sd:)"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.example.app
PROPS
