#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom in generate-sources:
#  1. unpack every AAR (copied to target/aar by the pom) and put its classes on the class path (target/classes);
#  2. compile src/main/res and each AAR's res with Debian's aapt2 and link them against framework-res.apk
#     into one resource APK, generating R for the app's packages and for each library that reads its own R;
#  3. write com/android/tools/test_config.properties so that Robolectric loads that APK.
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP=com.tordefen
# packages of the app that read an R of their own
APP_PACKAGES="com.almevan.team_common com.tordefen.team_main com.tordefen.team_message com.tordefen.team_chat
 com.tordefen.team_contacts com.tordefen.team_dynamic com.tordefen.team_group com.tordefen.team_book
 com.tordefen.team_cooperation com.tordefen.team_leisurely com.tordefen.team_pay com.torrazo.team_myline
 com.example.team_contacts com.normevan.team_pay"
# packages whose R is kept by hand in src/main/java: ids fixed by --stable-ids, no R generated
KEPT_R=$(find src/main/java -name R.java | sed 's#src/main/java/##; s#/R.java##; s#/#.#g' | tr '\n' ' ')

mkdir -p "$T/aarx" "$T/classes" "$T/res-flat" "$T/generated-sources/r" "$T/res-config/com/android/tools" "$T/merged-assets"
libs=""
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); name=${name%-[0-9v]*}
  dir="$T/aarx/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    # ARouter was built against the support library: point it at androidx
    [ "$name" = arouter-api ] && find "$T/classes/com/alibaba/android/arouter" -name '*.class' -exec python3 build/jetify.py {} +
    # fixes for this aapt2: drop resource folders of qualifiers newer than its framework
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} + 2>/dev/null || true
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/merged-assets/"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/res-flat/$name.zip" ] && [ "$T/res-flat/$name.zip" -nt "$dir/.done" ] || aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
    libs="$libs $T/res-flat/$name.zip"
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case " $KEPT_R " in *" $pkg "*) ;; *) extra="${extra:-}:$pkg" ;; esac
  fi
done

# the app's own resources, last so that they win over the libraries'
app_flat=""
if [ -d src/main/res ]; then
  rm -f "$T/res-flat/app.zip"
  aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
  app_flat="-R $T/res-flat/app.zip"
fi
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"

# ids that the hand-kept R classes hold stay as written
ids="$T/stable-ids.txt"; : > "$ids"
for r in $(find src/main/java -name R.java); do
  awk -v app="$APP" '/static final class/ {t=$5} /public static final int [a-zA-Z0-9_]+ = [0-9]+;/ {n=$5; v=$7; sub(";","",v); if (v+0 >= 2130706432) printf "%s:%s/%s = 0x%08x\n", app, t, n, v}' "$r" >> "$ids"
done
sort -u -o "$ids" "$ids"

packages=$(echo $APP_PACKAGES | tr ' ' ':')${extra:-}
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
lib_args=""; for l in $libs; do lib_args="$lib_args -R $l"; done
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  --stable-ids "$ids" --java "$T/generated-sources/r" --custom-package "$APP" --extra-packages "$packages" \
  -A "$T/merged-assets" $lib_args $app_flat -o "$T/resources.ap_"

cat > "$T/res-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath "$T/merged-assets")
android_custom_package=$APP
EOF
