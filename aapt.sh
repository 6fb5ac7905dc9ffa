#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin listed the resolved
# AARs in target/aars.txt and target/test-aars.txt. Unpacks them, puts their classes on the class path,
# generates R.java for the app and every library package plus a resources apk with Debian's aapt v1,
# and points Robolectric at manifest + apk (com/android/tools/test_config.properties).
set -eu
cd "$(dirname "$0")"
B=${1:-$PWD/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
unz() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
RES="-S src/main/res" PKGS=""
rm -rf "$B/aar"
for aar in $(tr ':' ' ' < "$B/aars.txt") TEST $(tr ':' ' ' < "$B/test-aars.txt"); do
  [ "$aar" = TEST ] && { test=1; continue; }
  d=$B/aar/$(basename "$aar" .aar); unz "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$B/${test:+test-}classes"; done
  [ -z "${test:-}" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue   # R only for main AARs with resources
  # aapt v1 refuses a format on a framework attr (constraintlayout 2) and a forward @id (material 1.3)
  sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$d"/res/values/values.xml
  find "$d"/res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
rm -rf "$B/generated-sources/aapt"; mkdir -p "$B/generated-sources/aapt" "$B/test-classes/com/android/tools"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $RES \
  -I "$FRAMEWORK_RES" --extra-packages "${PKGS#:}" -J "$B/generated-sources/aapt" -F "$B/resources.apk"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.apk
PROPS
