#!/usr/bin/env bash
# Build step that pom.xml runs in generate-sources: unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the class path (test-only ones on the test class path), makes R for
# the app and every library package and the resources apk with Debian's aapt, and tells Robolectric
# where they are.
set -euo pipefail
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for a in $t/aar-all/*.aar; do
  n=$(basename "$a" .aar) d=$t/aar-x/$n out=$t/test-classes
  unzip -qo "$a" -d "$d"
  if [ -f "$t/aar-main/$n.aar" ]; then
    out=$t/classes
    pkgs+=("$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then
      # This aapt rejects <id name="x"/> in values.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
      res+=(-S "$d/res")
    fi
  fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.valmevan\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.apk" > $t/test-classes/com/android/tools/test_config.properties
