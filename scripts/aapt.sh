#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied into target/aar.
# Compiles src/main/res with every AAR's res/ through Debian's aapt: R.java for the app's package
# and each library package that has resources, and the resource APK. Writes the manifest and the
# test_config.properties through which Robolectric finds them, and unpacks each AAR's classes
# where javac and the tests find them.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
app_package=com.example.sonylivguide
app_id=$(sed -n 's/.*APPLICATION_ID = "\(.*\)";/\1/p' src/main/java/com/example/sonylivguide/BuildConfig.java)

res=(-S src/main/res)
packages=()
mkdir -p "$target/classes"
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir "$aar" && (cd "$aar" && jar xf "$file")
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    if [ -s "$aar/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF)
    done
done

mkdir -p "$target/generated-sources/aapt" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/aapt" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --rename-manifest-package "$app_id" \
    -F "$target/resources.ap_"

sed "s/package=\"$app_package\"/package=\"$app_id\"/" src/main/AndroidManifest.xml > "$target/AndroidManifest.xml"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$target/AndroidManifest.xml
android_custom_package=$app_package
PROPERTIES
