#!/bin/bash
# Unpacks each AAR's classes into target/classes and makes R and resources.ap_ with Debian's aapt.
set -e
base=$1; cd "$2"; mkdir -p classes generated-sources/r; res=; pk=
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar); mkdir -p "$d"
  unzip -qo "$a" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d classes -x 'META-INF/*'; unzip -qo "$j" -d classes 'META-INF/*.kotlin_module' 2>/dev/null || true; }; done
  if [ -d "$d/res" ]; then res="$res -S $d/res"; pk=$pk:$(sed -n 's/.*package="\([A-Za-z0-9_.]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); fi
done
# the packages the code imports R from besides the manifest's own
pk=$pk:com.facebook:com.google.android.exoplayer2.ui:com.calnovo.sdk:com.calnovo.core:payments:app.res:app.modules.core:app.sdk.resources:app.analytics.core:app.sdk.sharing:app.sharing.branchio:app.sharing.core
aapt package -f -m --auto-add-overlay --non-constant-id -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "${pk#:}" -F resources.ap_
